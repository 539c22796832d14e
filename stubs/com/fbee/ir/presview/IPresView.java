// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): a view a presenter reports to.
package com.fbee.ir.presview;

public interface IPresView {
}
