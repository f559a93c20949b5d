/*
 * Room DAO for stored devices in renrato_name, addressed by user_id and mac_address, a pair that
 * is unique. The connected column is written as a Boolean and read back to choose the current
 * device or recently disconnected ones. disconnected_on orders the disconnected ones. LiveData
 * queries refresh when the table changes, while the other methods run synchronously on the calling
 * thread.
 */
package com.renrato.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrato.data.db.entities.Renrato

@Dao
interface RenratoDao {

    @Query("SELECT * from renrato_name where user_id = :userId")
    fun getRenratoList(userId: Int) : LiveData<List<Renrato>>

    /**
     * connected <= 0 matches false, which is stored as 0. A null connected value does not match.
     * Up to five rows come back, newest disconnection first, and a null disconnected_on sorts
     * last.
     */
    @Query("SELECT * from renrato_name where user_id = :userId AND connected <= 0 ORDER BY disconnected_on DESC LIMIT 5")
    fun getRenratoTopListWhenDisconnected(userId: Int) : LiveData<List<Renrato>>

    @Query("SELECT * from renrato_name where mac_address = :mac and user_id = :userId")
    fun getRenratoName(mac : String , userId: Int) : Renrato?

    @Query("DELETE from renrato_name where user_id = :userID AND mac_address is NOT (:macAddress)")
    fun deleteRenrato(macAddress : String?, userID: Int)

    @Query("SELECT * from renrato_name where mac_address = :mac and user_id = :userId")
    fun getRenratoLive(mac : String , userId: Int) : LiveData<Renrato?>

    /**
     * REPLACE removes the row holding the same mac_address and user_id before inserting. Returns
     * the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(renrato: Renrato) : Long


    /**
     * Sorting on connected puts a row flagged true first. When several rows or none are flagged,
     * the query does not fix which row is returned.
     */
    @Query("SELECT * FROM renrato_name WHERE user_id = :userId  ORDER BY connected DESC   LIMIT 1")
    fun getLatestRenratoDetails(userId : Int) : LiveData<Renrato?>

    @Query("SELECT count(*) FROM renrato_name WHERE user_id = :userId")
    fun getTotalStoredRenrato(userId : Int) : LiveData<Int>

    @Query("UPDATE renrato_name SET connected = (:isSelected) WHERE user_id = :userId AND mac_address is (:macAddress)")
    fun updateStatusToConnected(isSelected : Boolean , userId: Int, macAddress: String)

    @Query("UPDATE renrato_name SET disconnected_on = (:timestamp) WHERE user_id = :userId AND mac_address is (:macAddress)")
    fun updateDisconnectedTime(timestamp : Long , userId: Int, macAddress: String)

    /**
     * Sets the flag on every device of the user. For example, calling updateIsSelectedFlag(false,
     * u) and then updateStatusToConnected(true, u, mac) leaves only that device flagged.
     */
    @Query("UPDATE renrato_name SET connected = (:isSelected) WHERE user_id = :userId")
    fun updateIsSelectedFlag(isSelected : Boolean , userId: Int)


}
