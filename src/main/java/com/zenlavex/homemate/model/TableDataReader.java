package com.zenlavex.homemate.model;

public class TableDataReader {
}
