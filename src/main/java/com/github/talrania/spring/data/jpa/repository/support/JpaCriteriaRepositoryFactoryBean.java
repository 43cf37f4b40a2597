/*
 * Makes Spring Data JPA build every repository interface it creates on
 * SimpleJpaCriteriaRepository. That base class supplies the criteria-based query methods for each
 * repository made through this factory bean.
 */
package com.github.talrania.spring.data.jpa.repository.support;

import org.springframework.data.jpa.repository.support.JpaRepositoryFactoryBean;
import org.springframework.data.repository.Repository;

/**
 * Backs each repository it creates with SimpleJpaCriteriaRepository.
 */
public class JpaCriteriaRepositoryFactoryBean<T extends Repository<S, K>, S, K> extends JpaRepositoryFactoryBean<T, S, K> {

    public JpaCriteriaRepositoryFactoryBean(Class<? extends T> repositoryInterface) {
        super(repositoryInterface);
        setRepositoryBaseClass(SimpleJpaCriteriaRepository.class);
    }
}
