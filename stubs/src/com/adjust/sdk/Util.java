// Stand-in for the Adjust SDK's helper class (com.adjust.sdk.Util); its importer calls no member.
package com.adjust.sdk;

public class Util {
}
