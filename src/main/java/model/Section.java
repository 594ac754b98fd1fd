/*
 * Immutable holder for a section's config, item list, entry and name; the constructor keeps the
 * list reference as given, so later changes by its owner show through items.
 */
package model;

import java.util.Collections;
import java.util.List;

import common.ListHolder;

public final class Section {
    public static final int DEFAULT = 0;
    public final SectionConfig config;
    public final List items;
    public final SectionEntry entry;
    public final String name;

    static {
        Collections.unmodifiableList((List) new ListHolder(13).list);
    }

    public Section(SectionConfig config, List items, SectionEntry entry, String name) {
        this.config = config;
        this.items = items;
        this.entry = entry;
        this.name = name;
    }
}
