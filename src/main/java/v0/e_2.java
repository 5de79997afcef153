package v0;

import androidx.recyclerview.widget.AdapterListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List differ: e is the shown list, f its read-only view and g the generation of the newest list
 * handed in; a() tells the listeners in d the previous and the current list.
 */
public final class e_2 {
    public final AdapterListUpdateCallback a;
    public final F.o_2 b;
    public final List d = new CopyOnWriteArrayList();
    public List e;
    public List f = Collections.emptyList();
    public int g;
    private List told = Collections.emptyList();

    public e_2(AdapterListUpdateCallback updateCallback, F.o_2 config) {
        this.a = updateCallback;
        this.b = config;
    }

    public final void a() {
        List previous = told;
        told = f;
        for (Object listener : d) {
            ((F_2) listener).a(previous, f);
        }
    }
}
