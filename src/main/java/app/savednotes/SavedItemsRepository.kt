package app.savednotes

import com.dornerio.tbapp.repo.repositories.EntityRepository

/** The saved lessons, notes and questions of the user, and the chapter filters over them. */
typealias SavedItemsRepository = EntityRepository
