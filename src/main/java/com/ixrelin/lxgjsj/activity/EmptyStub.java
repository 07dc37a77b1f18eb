/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixrelin.lxgjsj.activity;

class EmptyStub {
}
