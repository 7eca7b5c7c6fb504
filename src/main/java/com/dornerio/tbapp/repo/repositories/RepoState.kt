package com.dornerio.tbapp.repo.repositories

/** A repository state: DefaultStateFactory builds a fresh one per call; no caller reads a member of it. */
class RepoState
