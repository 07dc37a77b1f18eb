/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.ixrelin.lxgjsj.activity;

class PlaceholderStub {}
