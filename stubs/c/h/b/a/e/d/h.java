// Stand-in for an internal Google Mobile Ads type; c.h.b.a.f.a.a_2 only holds one as a field.
package c.h.b.a.e.d;

public class h {
}
