package com.dornerio.tbapp.repo.repositories

/** The saved questions, notes and entities repository, under the name its fetches and screens use. */
typealias SavedItemsRepo = EntityRepository
