package com.dornerio.tbapp.base_pass.talnevik.intro

import talnevik.ui.TalneVikIntroViewModel

/**
 * Supplies a fresh TalneVikIntroViewModel on every invocation, never a shared instance.
 */
internal object TalneVikIntroModelProvider : () -> TalneVikIntroViewModel {
    override fun invoke() = TalneVikIntroViewModel()
}
