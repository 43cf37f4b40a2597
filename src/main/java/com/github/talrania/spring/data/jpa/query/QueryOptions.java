package com.github.talrania.spring.data.jpa.query;

/**
 * Query options; distinct counts each entity once.
 */
public record QueryOptions(boolean distinct) {

    /**
     * Non-distinct, so a join to a collection can repeat an entity once per row.
     */
    public static final QueryOptions DEFAULT = new QueryOptions(false);
}
