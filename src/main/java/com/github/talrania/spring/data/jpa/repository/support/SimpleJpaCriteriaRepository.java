/*
 * Adapts criteria queries to Spring Data JPA specifications and delegates to the inherited
 * specification-based find and count methods. Every public method goes through toSpecification,
 * which carries the distinct flag and the optional criteria into the query when it is built.
 */
package com.github.talrania.spring.data.jpa.repository.support;

import com.github.talrania.spring.data.jpa.query.Criteria;
import com.github.talrania.spring.data.jpa.query.QueryOptions;

import jakarta.persistence.EntityManager;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

/**
 * SimpleJpaRepository with criteria; findOne throws
 * IncorrectResultSizeDataAccessException when several entities match.
 */
public class SimpleJpaCriteriaRepository<T, K> extends SimpleJpaRepository<T, K> implements JpaCriteriaRepository<T, K> {

    public SimpleJpaCriteriaRepository(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
    }

    @Override
    public Optional<T> findOne(Criteria criteria, QueryOptions queryOptions) {
        // The inherited specification finder does the single-result check, so an unrestricted or
        // loose criteria that matches two rows fails instead of picking one.
        return findOne(toSpecification(criteria, queryOptions));
    }

    @Override
    public List<T> findAll(Criteria criteria, QueryOptions queryOptions) {
        return findAll(toSpecification(criteria, queryOptions));
    }

    @Override
    public Page<T> findAll(Criteria criteria, Pageable pageable, QueryOptions queryOptions) {
        return findAll(toSpecification(criteria, queryOptions), pageable);
    }

    @Override
    public List<T> findAll(Criteria criteria, Sort sort, QueryOptions queryOptions) {
        return findAll(toSpecification(criteria, queryOptions), sort);
    }

    @Override
    public long count(Criteria criteria, QueryOptions queryOptions) {
        return count(toSpecification(criteria, queryOptions));
    }

    /**
     * The lambda runs only when the inherited method builds its query. For paged results the count
     * query uses the same specification, so distinct also sets the total, as the page test
     * expects.
     */
    private Specification<T> toSpecification(Criteria criteria, QueryOptions queryOptions) {
        return (root, query, builder) -> {
            // This is set even when criteria is null, so distinct still applies to an unrestricted
            // query.
            query.distinct(queryOptions.distinct());
            // A null predicate adds no restriction; the tests show a null criteria matching both
            // saved items.
            return criteria == null ? null : criteria.toPredicate(root, builder);
        };
    }
}
