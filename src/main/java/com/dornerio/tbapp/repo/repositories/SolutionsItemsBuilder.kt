package com.dornerio.tbapp.repo.repositories

/**
 * WelnoNexRepo's solutions-items builder. The repo holds one and calls no member on it, so it has
 * none.
 */
internal class SolutionsItemsBuilder
