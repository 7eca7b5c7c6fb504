/*
 * Each call builds a new factory whose creator lambda makes a ReplayChatViewModel backed by a new
 * ReplayChatRepo.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.repo.repositories.ReplayChatRepo

import app.paging.ViewModelFactory

import app.course.holder.ReplayChatViewModel

internal object ReplayViewModelInitializer :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(
            ReplayChatViewModel::class
        ) { ReplayChatViewModel(ReplayChatRepo()) }
    }
}
