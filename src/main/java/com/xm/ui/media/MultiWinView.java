package com.xm.ui.media;

public class MultiWinView {
}
