package com.ixrelin.lxgjsj.activity;

/* package */class PlaceholderStub3 {}
