package com.dornerio.tbapp.repo.repositories

/** The callers' name for TestRepo (targets of a test, section choices, bucket info). */
typealias TestRepository = TestRepo
