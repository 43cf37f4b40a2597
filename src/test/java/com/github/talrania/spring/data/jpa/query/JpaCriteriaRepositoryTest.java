/*
 * Tests each criteria repository method in a JPA test slice where two items, each tagged a and b,
 * are saved before every test. Joining the tags gives one row per item and tag, so results without
 * distinct see doubled rows and distinct ones fold back to one per item.
 */
package com.github.talrania.spring.data.jpa.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.talrania.spring.data.jpa.repository.support.JpaCriteriaRepository;
import com.github.talrania.spring.data.jpa.repository.support.JpaCriteriaRepositoryFactoryBean;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@DataJpaTest
class JpaCriteriaRepositoryTest {

    /**
     * Joining the collection gives one row per item-tag pair: 2 items × 2 tags = 4 rows.
     */
    static final Criteria JOINED = (root, builder) -> root.join("tags").isNotNull();

    /**
     * Registering the factory bean makes Items run on SimpleJpaCriteriaRepository.
     */
    @SpringBootApplication
    @EnableJpaRepositories(repositoryFactoryBeanClass = JpaCriteriaRepositoryFactoryBean.class)
    static class Config {
    }

    @Autowired
    Items items;

    @BeforeEach
    void save() {
        items.saveAll(List.of(new Item(1), new Item(2)));
    }

    @Test
    void findOne() {
        // Only id 2 is greater than 1, so exactly one item matches.
        assertEquals(2, items.findOne((root, builder) -> builder.gt(root.get("id"), 1)).get().id);
        // Null criteria matches both items, so findOne throws.
        assertThrows(IncorrectResultSizeDataAccessException.class, () -> items.findOne((Criteria) null));
    }

    @Test
    void findAll() {
        // The list holds two items, while the count test below sees all four joined rows.
        assertEquals(2, items.findAll(JOINED).size());
    }

    @Test
    void findAllPage() {
        // With page size 1, the distinct total is 2 items, not 4 joined rows.
        assertEquals(2, items.findAll(JOINED, PageRequest.of(0, 1), new QueryOptions(true)).getTotalElements());
    }

    @Test
    void findAllSorted() {
        // Descending id order puts id 2 first.
        assertEquals(2, items.findAll((Criteria) null, Sort.by("id").descending()).get(0).id);
    }

    @Test
    void count() {
        // Without distinct, each of the 4 joined rows is counted.
        assertEquals(4, items.count(JOINED));
        // With distinct, each item is counted once: 2.
        assertEquals(2, items.count(JOINED, new QueryOptions(true)));
    }
}

@Entity
class Item {

    @Id
    int id;

    @ElementCollection
    List<String> tags;

    Item() {
    }

    Item(int id) {
        this.id = id;
        // Two tags per item are what double the joined row count.
        tags = List.of("a", "b");
    }
}

interface Items extends JpaCriteriaRepository<Item, Integer> {
}
