/*
 * Declares criteria-based single lookups, counts and plain, sorted or paged listings. Every
 * overload without QueryOptions forwards to its full form with QueryOptions.DEFAULT, so an
 * implementer supplies only the five abstract methods.
 */
package com.github.talrania.spring.data.jpa.repository.support;

import com.github.talrania.spring.data.jpa.query.Criteria;
import com.github.talrania.spring.data.jpa.query.QueryOptions;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.lang.Nullable;

public interface JpaCriteriaExecutor<T> {

    default Optional<T> findOne(@Nullable Criteria criteria) {
        return findOne(criteria, QueryOptions.DEFAULT);
    }

    /**
     * Criteria is nullable throughout; how a null criteria filters is left to the implementation.
     */
    Optional<T> findOne(@Nullable Criteria criteria, QueryOptions queryOptions);

    default List<T> findAll(@Nullable Criteria criteria) {
        return findAll(criteria, QueryOptions.DEFAULT);
    }

    List<T> findAll(@Nullable Criteria criteria, QueryOptions queryOptions);

    /**
     * Passing a bare null as the second argument of a two-argument findAll fails to compile,
     * because it matches the QueryOptions, Pageable and Sort overloads equally.
     */
    default Page<T> findAll(@Nullable Criteria criteria, Pageable pageable) {
        return findAll(criteria, pageable, QueryOptions.DEFAULT);
    }

    Page<T> findAll(@Nullable Criteria criteria, Pageable pageable, QueryOptions queryOptions);

    default List<T> findAll(@Nullable Criteria criteria, Sort sort) {
        return findAll(criteria, sort, QueryOptions.DEFAULT);
    }

    List<T> findAll(@Nullable Criteria criteria, Sort sort, QueryOptions queryOptions);


    default long count(@Nullable Criteria criteria) {
        return count(criteria, QueryOptions.DEFAULT);
    }

    /**
     * Shares the same criteria and options as findAll, so counts can mirror listings.
     */
    long count(@Nullable Criteria criteria, QueryOptions queryOptions);
}
