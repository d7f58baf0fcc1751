// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity (that library is not served here); only the members the app uses.
package com.chad.library.adapter.base.entity;

/**
 * A section list entry: either a header with its title, or an item wrapping t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
