/*
 * Hooks the criteria repositories into Spring Data JPA configuration by reusing the standard JPA
 * extension with a different factory bean.
 */
package com.github.talrania.spring.data.jpa.repository.config;

import com.github.talrania.spring.data.jpa.repository.support.JpaCriteriaRepository;
import com.github.talrania.spring.data.jpa.repository.support.JpaCriteriaRepositoryFactoryBean;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.JpaRepositoryConfigExtension;

public class JpaCriteriaRepositoryConfigExtension extends JpaRepositoryConfigExtension {

    @Override
    public String getRepositoryFactoryBeanClassName() {
        return JpaCriteriaRepositoryFactoryBean.class.getName();
    }

    protected Collection<Class<?>> getIdentifyingTypes() {
        // Either interface marks a repository for this extension, so plain JpaRepository
        // declarations are also built through the criteria factory bean.
        return Arrays.asList(JpaCriteriaRepository.class, JpaRepository.class);
    }
}
