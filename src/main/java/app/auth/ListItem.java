package app.auth;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

/**
 * Row data. onChange is assigned by ListState.setItems, and type "RADIO" makes that handler clear
 * a selected item.
 */
public final class ListItem implements Serializable {
    public int position;
    public Function2 onChange;
    public String title = "";
    public String type = "CHECKBOX";
    public String subtitle = "";
    public String description = "";
    public final X.h_2 selected = new X.h_2(false);
}
