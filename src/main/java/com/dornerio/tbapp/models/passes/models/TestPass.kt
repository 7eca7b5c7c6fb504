/*
 * Wraps one non-null TBPass, exposed read-only as tbPass to its callers.
 */
package com.dornerio.tbapp.models.passes.models

import com.dornerio.tbapp.models.passes.TBPass

class TestPass(val tbPass: TBPass)
