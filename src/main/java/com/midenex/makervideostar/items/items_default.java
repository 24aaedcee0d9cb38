package com.midenex.makervideostar.items;

/**
 * The item type of the splash's list.
 */
public class items_default {
}
