package com.dornerio.tbapp.repo.repositories

/** A repository cache: CacheFactory builds a fresh one per call; no caller reads a member of it. */
class RepoCache
