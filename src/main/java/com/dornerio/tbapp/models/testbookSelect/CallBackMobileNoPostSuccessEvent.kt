/*
 * An empty marker class with no data, where its type alone carries the meaning.
 */
package com.dornerio.tbapp.models.testbookSelect

class CallBackMobileNoPostSuccessEvent()
