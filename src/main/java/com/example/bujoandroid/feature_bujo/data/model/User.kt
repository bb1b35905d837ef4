package com.example.bujoandroid.feature_bujo.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户实体 - 代表本地的使用者单独数据表
 */
@Entity(tableName = "User")
data class User(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "avatar", typeAffinity = ColumnInfo.BLOB)
    var avatar: ByteArray?, //头像

    var name: String,//用户名称

    var add_time : Long, //添加时间

    var email: String, //电子邮箱

    var isForever: Boolean, //是否永久会员

    var pass_time : Long,  //会员到期时间(如果是永久会员 就不需要去看到期时间)

    var activation_code: String?, //激活码


)
