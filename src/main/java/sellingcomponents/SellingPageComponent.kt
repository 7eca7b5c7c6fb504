package sellingcomponents

/** A component of a course selling page; the select course page keeps a reference and reads nothing from it. */
class SellingPageComponent
