/*
 * Joins Spring Data JPA's standard repository contract with the criteria query methods in one
 * interface.
 */
package com.github.talrania.spring.data.jpa.repository.support;

import org.springframework.data.jpa.repository.support.JpaRepositoryImplementation;

public interface JpaCriteriaRepository<T, K> extends JpaRepositoryImplementation<T, K>, JpaCriteriaExecutor<T> {
}
