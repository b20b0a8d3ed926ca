-- 数据库结构：mariadb -uroot zp < src/main/resources/schema.sql
create table ab_cityarea (id varchar(32) primary key, p_id varchar(32), mc varchar(100), seq_num int) default charset=utf8mb4;
create table ab_cityarea_subject (city_id varchar(32), subject_id varchar(32)) default charset=utf8mb4;
create table ab_subject (id varchar(32) primary key, p_id varchar(32), mc varchar(100), is_type varchar(8), is_display varchar(8), is_enable varchar(8), seq_num int) default charset=utf8mb4;
create table ab_merchant (id varchar(32) primary key, type_id varchar(32), subject_id varchar(32), city_id varchar(32), area_id varchar(32), mc varchar(100), seq_num int) default charset=utf8mb4;
create table ab_merchant_comment (id varchar(32) primary key, mid varchar(32), content text, createtime datetime) default charset=utf8mb4;
create table ab_merchant_img (id varchar(32) primary key, mid varchar(32), url varchar(255)) default charset=utf8mb4;
create table ab_merchant_product (id varchar(32) primary key, mid varchar(32), f_id varchar(32), subject_id varchar(32), sub_id varchar(32), thr_id varchar(32), mc varchar(100), url varchar(255), seq_num int) default charset=utf8mb4;
create table cms_content (id varchar(32) primary key, lbid varchar(32), title varchar(255), content text, is_publication varchar(1)) default charset=utf8mb4;
create table cms_nrfl (id varchar(32) primary key, mc varchar(100)) default charset=utf8mb4;
create table sys_user (id varchar(32) primary key, username varchar(50) collate utf8mb4_bin, password varchar(100) collate utf8mb4_bin) default charset=utf8mb4;
create table ab_order (id varchar(32) primary key, xdrid varchar(32), ddzt varchar(8)) default charset=utf8mb4;

-- 默认城市
insert into ab_cityarea (id, mc, seq_num) values ('109100', '默认城市', 1);
