// Stand-in for the in-app billing library's TransactionDetails; only passed to the handler, never read.
package c.b.a.a.a;

public class k {
}
