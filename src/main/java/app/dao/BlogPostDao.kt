/*
 * Room access to cached blog posts, with single and batch writes, lookups and deletes by id, and a
 * Flowable that re-emits the whole list, latest update first, whenever the table changes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dornerio.tbapp.models.misc.BlogPost
import io.reactivex.Flowable

@Dao
interface BlogPostDao {

    /**
     * IGNORE keeps an existing row with the same key, while insertPosts below overwrites it with
     * REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPost(post: BlogPost)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPosts(posts: List<BlogPost>)

    @Query("SELECT * FROM blog_post")
    fun getAllPosts(): List<BlogPost>

    @Update
    fun updatePost(post: BlogPost)

    @Query("DELETE FROM blog_post WHERE id = :id")
    fun deletePost(id: String)

    @Query("DELETE FROM blog_post where id IN (:ids)")
    fun deletePostsByIds(ids: Array<String>)

    @Query("SELECT * FROM blog_post where id = :id")
    fun getPost(id: String): BlogPost?

    @Query("SELECT * FROM blog_post where isFavorite = 1")
    fun getFavoritePosts(): List<BlogPost>

    @Query("SELECT * FROM blog_post")
    fun getPostsList(): List<BlogPost>

    @Query("SELECT id FROM blog_post")
    fun getPostIds(): Array<String>

    /**
     * Despite its name, this returns at most one value: the oldest updatedAt in the table, or an
     * empty array when there are no posts.
     */
    @Query("SELECT updatedAt FROM blog_post order by updatedAt ASC LIMIT 1")
    fun getCachedPostIds(): Array<String>

    @Query("SELECT * FROM blog_post ORDER BY updatedAt DESC")
    fun observePosts(): Flowable<List<BlogPost>>
}
