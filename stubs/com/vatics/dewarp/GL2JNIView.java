// Stand-in for the Vatics fish-eye dewarp native GL library (not served).
package com.vatics.dewarp;

public class GL2JNIView {
}
