/*
 * Carries one tag or alias request: its action code, tag set, alias and whether it concerns the
 * alias, with toString giving all four values as text.
 */
package com.jalberen.drivingquiz;

import java.util.Set;

public class TagAliasBean {
    int action;
    Set tags;
    String alias;
    boolean isAliasAction;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
