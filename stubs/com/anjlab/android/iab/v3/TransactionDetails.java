// Stand-in for the in-app billing library's TransactionDetails; only passed to the handler, never read.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
