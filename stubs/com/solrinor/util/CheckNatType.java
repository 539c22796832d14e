// Stand-in for the Solrinor gateway SDK's NAT probe (not served).
package com.solrinor.util;

public class CheckNatType {
}
