package com.renrato.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrato.data.db.entities.User

/**
 * Only one user row is expected; reads take the first row.
 */
@Dao
interface UserDao {

    // As it is coroutine fun should be called in co-routine scope and this fun will not return any observer as function is suspended
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(user: User) : Long

    /**
     * Emits null when the table is empty despite the non-null type.
     */
    @Query("SELECT * from users  LIMIT 1")
    fun getUser() : LiveData<User>

    /**
     * Returns null when nobody is stored.
     */
    @Query("SELECT * from users  LIMIT 1")
    fun getUserNoLive() : User?

    @Query("SELECT uid from users  LIMIT 1")
    suspend fun getUserId() : Int

    /**
     * Clears all users, e.g. on sign-out.
     */
    @Query("DELETE FROM users")
    suspend fun deleteUser()

    /**
     * Returns the first row's email; the return type is non-null.
     */
    @Query("SELECT email from users")
    suspend fun getUserEmail() : String

}
