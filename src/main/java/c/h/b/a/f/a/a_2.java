/*
 * Holds one h reference, set once in the constructor and exposed as the final field a.
 */
package c.h.b.a.f.a;

import c.h.b.a.e.d.h;

public class a_2 {
    public final h a;

    public a_2(h a) {
        this.a = a;
    }
}
