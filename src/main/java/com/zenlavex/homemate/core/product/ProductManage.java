package com.zenlavex.homemate.core.product;

public class ProductManage {
}
