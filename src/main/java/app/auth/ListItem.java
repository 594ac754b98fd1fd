/*
 * Plain data for one selectable row. selected is observable for data binding, and a type of RADIO
 * makes the onChange handler set by ListState clear the list's first selected item.
 */
package app.auth;

import java.io.Serializable;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.functions.Function2;

public final class ListItem implements Serializable {
    public int position;
    public Function2 onChange;
    public String title = "";
    public String type = "CHECKBOX";
    public String subtitle = "";
    public String description = "";
    public final ObservableBoolean selected = new ObservableBoolean(false);
}
