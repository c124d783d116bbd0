/*
 * Shows one technician's profile, passed in as the serialized "obj" extra, with three switchable
 * panels: a product list, a comment list and a message icon. onCreate fills the header views from
 * MassageInfo and binds massageInfo.projects and massageInfo.comments to their adapters. It also
 * records the tab underlines, tab labels and panels in three index-aligned lists that selectTab
 * walks. Tapping a product opens its detail screen with the product plus a FreeMesageInfo built
 * from the technician's id and name; the order button opens the booking-time screen.
 */
package com.yt.massage.view.productlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yt.massage.R;
import com.yt.massage.bean.classity.FreeMesageInfo;
import com.yt.massage.bean.classity.MassageInfo;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.homepage.OrderTimeActivity;
import com.yt.massage.view.homepage.ProduectDetilsActivity;
import com.yt.massage.view.homepage.adapter.ProductListAdapter;
import com.yt.massage.view.productlist.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MassageDetilsActivity extends BaseActivity implements ListView.OnItemClickListener{
    private TextView productTab;//商品标签
    private TextView commentTab;//评论标签
    private TextView messageTab;//留言标签
    private ImageView messageIcon;
    private ProductListAdapter productAdapter;
    private CommentAdapter commentAdapter;
    private ListView productList;
    private ListView commentList;
    private MassageInfo massageInfo;
    //三个标签下划线
    private ImageView line1;
    private ImageView line2;
    private ImageView line3;
    private ImageView headImage;
    /**
     * lineViews, tabViews and panelViews must stay the same length and in the same order (0
     * product, 1 comment, 2 message), because selectTab indexes all three with the same i.
     */
    private List<ImageView> lineViews = new ArrayList<ImageView>();
    private List<TextView> tabViews = new ArrayList<TextView>();
    private List<View> panelViews = new ArrayList<View>();
    /**
     * Uses the messager_head drawable while loading, for an empty URL and on failure, and caches
     * images in memory and on disk.
     */
    private DisplayImageOptions displayOptions = new Builder().displayer(new SimpleBitmapDisplayer()).showImageOnLoading(R.drawable.messager_head).showImageForEmptyUri(R.drawable.messager_head)
            .showImageOnFail(R.drawable.messager_head).cacheInMemory().cacheOnDisc().build();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private TextView nameView;//技师姓名
    private TextView distanceView;//距离
    private TextView numberView;//技师编号
    private TextView orderCountView;//接单量
    private TextView levelView;//等级
    private TextView praiseView;//评价率
    private TextView areaView;//所在区域
    private TextView introView;//简介
    //根据技师信息创建的专享免费信息
    private FreeMesageInfo freeInfo;
    @Override
    public void onClick(View view){
        // Each tab id maps to its index in the three aligned lists; any other id is ignored here.
        switch(view.getId()){
            case R.id.tv_product://商品标签的点击
                selectTab(0);
            break;
            case R.id.tv_comment://评论标签的点击
                selectTab(1);
            break;
            case R.id.tv_massge_msg://留言标签的点击
                selectTab(2);
            break;
            case R.id.bt_order:
                startActivity(new Intent(this, OrderTimeActivity.class));
            break;
        }
    }

    /**
     * Shows the panel at tabIndex and hides the rest. For example, selectTab(1) makes line2
     * visible, gives the comment label the choice_panl background and shows commentList. The other
     * two underlines become INVISIBLE, keeping their space, and the other two panels become GONE,
     * collapsing. An index outside 0–2 deselects all three.
     */
    private void selectTab(int tabIndex){
        for(int i=0;i<lineViews.size();i++){
            //控制选中标签的动作
            if(tabIndex==i){
                //设置选中的标签色
                lineViews.get(i).setVisibility(View.VISIBLE);
                tabViews.get(i).setBackgroundResource(R.drawable.choice_panl);
                panelViews.get(i).setVisibility(View.VISIBLE);
            }else{
                //设置未选中时的颜色
                lineViews.get(i).setVisibility(View.INVISIBLE);
                tabViews.get(i).setBackgroundResource(R.drawable.unknow_choice_panl);
                panelViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.massage_detail_activity);
        // MassageListTab.onItemClick puts this extra, and every line below dereferences
        // massageInfo, so the screen needs it.
        massageInfo = (MassageInfo)this.getIntent().getSerializableExtra("obj");
        // Built once here and passed with each product in onItemClick, so every product opened
        // from this screen carries the same technician id and name.
        freeInfo = new FreeMesageInfo();
        freeInfo.technicianId = massageInfo.technicianId;
        freeInfo.technicianName = massageInfo.technicianName;
        //三个标签及其下划线
        productTab = (TextView)findViewById(R.id.tv_product);
        commentTab = (TextView)findViewById(R.id.tv_comment);
        messageTab = (TextView)findViewById(R.id.tv_massge_msg);
        tabViews.add(productTab);
        tabViews.add(commentTab);
        tabViews.add(messageTab);
        line1 = (ImageView)findViewById(R.id.iv_line1);
        line2 = (ImageView)findViewById(R.id.iv_line2);
        line3 = (ImageView)findViewById(R.id.iv_line3);
        headImage = (ImageView)findViewById(R.id.iv_head);
        messageIcon = (ImageView)findViewById(R.id.iv_massage_msg);
        lineViews.add(line1);
        lineViews.add(line2);
        lineViews.add(line3);
        findViewById(R.id.tv_massge_msg).setOnClickListener(this);
        findViewById(R.id.tv_product).setOnClickListener(this);//添加点击事件
        findViewById(R.id.tv_comment).setOnClickListener(this);//评论点击事件
        nameView = (TextView)findViewById(R.id.tv_name);
        distanceView = (TextView)findViewById(R.id.tv_dstanse);
        numberView = (TextView)findViewById(R.id.tv_number);
        orderCountView = (TextView)findViewById(R.id.tv_num_orders);
        levelView = (TextView)findViewById(R.id.tv_levelName);
        praiseView = (TextView)findViewById(R.id.tv_praiseRate);
        areaView = (TextView)findViewById(R.id.tv_area);
        introView = (TextView)findViewById(R.id.tv_word_intrduect);


        nameView.setText(massageInfo.technicianName);
        // Concatenation turns the values into strings, so setText treats them as text; an int
        // passed directly would be read as a resource id.
        distanceView.setText("" + massageInfo.distance + "");
        numberView.setText(massageInfo.technicianNo);
        orderCountView.setText(massageInfo.orderNum + "");
        levelView.setText(massageInfo.levelName + "");
        praiseView.setText("" + massageInfo.praiseRate);
        areaView.setText(massageInfo.area);
        introView.setText(massageInfo.about);
        // With no image URL the header keeps whatever image the layout gives it, and no load is
        // started.
        if(!TextUtils.isEmpty(massageInfo.img)){
            imageLoader.displayImage(massageInfo.img,headImage,displayOptions);
        }
        //加载商品列表
        productList = (ListView)findViewById(R.id.listView_produects);
        productAdapter = new ProductListAdapter(this);
        // onItemClick indexes this same list by row position, so list rows and projects entries
        // must line up.
        productAdapter.setProducts(massageInfo.projects);

        productList.setAdapter(productAdapter);
        productList.setOnItemClickListener(this);
        commentList = (ListView)findViewById(R.id.listView_comments);
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setItems(massageInfo.comments);
        commentList.setAdapter(commentAdapter);
        // Added in the same order as tabViews and lineViews. onCreate never calls selectTab, so
        // the starting visibility of each panel is the layout's.
        panelViews.add(productList);
        panelViews.add(commentList);
        panelViews.add(messageIcon);
}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到项目详情界面
        Intent intent = new Intent(this, ProduectDetilsActivity.class);
        // Passes the tapped project as "obj" and the shared freeInfo as "obj2".
        intent.putExtra("obj", massageInfo.projects.get(position));
        intent.putExtra("obj2", freeInfo);
        startActivity(intent);
    }

}
