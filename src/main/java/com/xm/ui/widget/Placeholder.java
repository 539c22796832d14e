/*
 * Declares an empty package-private class with no members.
 */
package com.xm.ui.widget;

class Placeholder {
}
