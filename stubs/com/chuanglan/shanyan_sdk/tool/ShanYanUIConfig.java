// Stand-in for the Chuanglan Shanyan one-key login SDK (com.chuanglan.shanyan_sdk; not served by any registry):
// only the members this app calls.
package com.chuanglan.shanyan_sdk.tool;

/** The look of the SDK's authorisation page; this stand-in shows no such page. */
public class ShanYanUIConfig {
}
