/*
 * Turns a query root and criteria builder into one JPA predicate that restricts which entities
 * match.
 */
package com.github.talrania.spring.data.jpa.query;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

/**
 * Query restriction.
 */
public interface Criteria {

    Predicate toPredicate(Root<?> root, CriteriaBuilder builder);
}
