package com.qualara.database;

/**
 * A search suggestion from the server, stored in SEARCH_HINT: a goods name, its tags, and a count
 * that orders the suggestions (highest first).
 */
public class SearchHint {

    private Long id;
    private String name;
    private String tags;
    private int count;

    public SearchHint(Long id, String name, String tags, int count) {
        this.id = id;
        this.name = name;
        this.tags = tags;
        this.count = count;
    }

    public SearchHint() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return this.tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
