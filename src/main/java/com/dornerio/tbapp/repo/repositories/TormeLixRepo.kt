package com.dornerio.tbapp.repo.repositories

/** The notes repository, under the name its coroutines and the notes screens use. */
typealias TormeLixRepo = NotesRepository
