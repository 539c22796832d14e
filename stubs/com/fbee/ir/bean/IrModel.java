// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud).
package com.fbee.ir.bean;

public class IrModel {
}
