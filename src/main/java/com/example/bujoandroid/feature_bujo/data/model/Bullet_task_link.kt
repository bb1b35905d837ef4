package com.example.bujoandroid.feature_bujo.data.model

/**
 * Flags are Short 0/1 values, not Boolean; is_quit is the only field with a default, 0 meaning not
 * abandoned.
 */
data class Bullet_task_link(
    val id: String,                //uuid
    var bullet_id: String,        //笔记uuid
    var is_finish: Short,          //0:未完成，1:已完成
    var task_name: String,       //任务名称
    var add_time: Long,            //添加时间
    var sort: Short,               //排序
    var type: Short,               //1:从父collection继承保存，2:子bullet双向保存
    var finish_time: Long,         //完成时间
    var link_bullet_id: String, //关联笔记uuid
    var link_bullet_name: String,
    var sync_status: Short,  //0未同步，1已同步
    var is_important: Short,    //是否是重要任务
    var is_quit: Short = 0 //默认为0 则为没放弃，1表示已放弃
)
