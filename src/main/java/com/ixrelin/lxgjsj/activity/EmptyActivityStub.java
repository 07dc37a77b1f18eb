/*
 * Declares an empty package-private class with no declared members.
 */
package com.ixrelin.lxgjsj.activity;

class EmptyActivityStub {
}
