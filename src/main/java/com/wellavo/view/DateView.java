package com.wellavo.view;

public interface DateView {
}
