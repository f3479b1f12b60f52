/*
 * Feeds a RecyclerView of hazard cards from a list of AnyItem wrappers. Each wrapper's type is
 * returned as the view type, and it picks both the holder and the bean class that the wrapper's
 * object is cast to. onCreateViewHolder inflates one shared card layout for types 0, 4 and 5, plus
 * footer, empty and error layouts, and onBindViewHolder fills a card from a server record, an
 * offline upload bean or a HiddenDangers bean. Taps and long presses call the private open and
 * show methods, which all check the enable flag first and then start other activities with string
 * extras; the rectify launchers also add the bean itself when there is no network.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.ui.activity.YSOkActivity;
import com.brarevex.ee.ui.activity.YSWaitActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder tells the holders apart with
 * instanceof rather than through a generic parameter.
 */
public class HiddenAdapter2 extends RecyclerView.Adapter {
    /**
     * Null until setItemList is called, and getItemCount treats null as zero rows. The list is
     * held by reference, so later edits by the caller appear only after another notify call.
     */
    private List<AnyItem> itemList;
    private Activity activity;
    /**
     * Read by every click and long-click handler at the moment of the click. When it is false,
     * taps do nothing and long presses are still consumed.
     */
    private boolean enable = true;
    /**
     * Only the value 0 changes binding: it makes cvLayout INVISIBLE on server cards, which keeps
     * its space in the layout. Any other value shows it.
     */
    private int mHiddenType = 1;
    /**
     * Read once in the constructor and not refreshed afterwards. unitType 2 switches labels and
     * footer text in all three card types, and a null value is handled like any unitType other
     * than 2.
     */
    private LoginRecord.object mUserInfo;


    public HiddenAdapter2(Activity activity) {
        this.activity = activity;
        mUserInfo = LoginUtil.getUserInfo();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Takes effect only for cards bound after the call; rows already on screen keep their cvLayout
     * visibility until they are rebound.
     */
    public void setHiddenAdapterType(int type){
        mHiddenType = type;
    }

    /**
     * Replaces the list reference and rebinds every row; passing null empties the list.
     */
    public void setItemList(List<AnyItem> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The AnyItem type is used unchanged as the view type code, so it must match a case in
        // onCreateViewHolder (0, 1, 2, 4 or 5); any other value gets the error layout.
        return itemList.get(position).type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, which comes from the view type, decides which bean class the item's
        // object is cast to; an object of another class would throw ClassCastException at the
        // cast.
        if (holder instanceof CardHolder) {
            CardHolder myHolder = (CardHolder)holder;
            // Only the first row shows its holder view. Both visibilities are set because a
            // recycled first-row holder can be reused further down the list.
            myHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            NotZgRiskDetailRecord.ObjectBean item = (NotZgRiskDetailRecord.ObjectBean) itemList.get(position).object;
            myHolder.tv_desc.setText(item.dangerDesc);
            // A TextView runs a marquee only while it is selected, so this lets a long description
            // scroll if the layout uses marquee ellipsizing.
            myHolder.tv_desc.setSelected(true);
            // StringUtil.empty normalises the source before the check. An empty result gets the
            // default label and color; a source matching no case below gets its text but no color
            // change.
            String source = StringUtil.empty(item.source);
            if (TextUtils.isEmpty(source)) {
                myHolder.tv_source.setText("人工排查");
                myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            } else {
                myHolder.tv_source.setText(source);
                switch (source) {
                    case "微信上报":
                        myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_36BF11));
                        break;
                    case "工控监测":
                        myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_ff2d55));
                        break;
                    case "定位围栏":
                        myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_FF9100));
                        break;
                    case "人工排查":
                        myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
                        break;
                    case "视频分析":
                        myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_F3D000));
                        break;
                }
            }

            // dangerLevel 0, 1 and 2 have their own labels; every other value, including the 3
            // tested further down, gets the last label.
            if (item.dangerLevel == 0) {
                myHolder.tv6.setText("隐患等级：一般隐患");
            } else if (item.dangerLevel == 1) {
                myHolder.tv6.setText("隐患等级：重大隐患");
            } else if (item.dangerLevel == 2) {
                myHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                myHolder.tv6.setText("隐患等级：其他日常管理");
            }

            // The icon is hidden whatever alreadyRead holds, but a background is still chosen for
            // it, and any value outside 0 to 2 takes the last drawable.
            myHolder.iv_gov.setVisibility(View.GONE);
            if (item.alreadyRead == 0) {
                myHolder.iv_gov.setBackgroundResource(R.drawable.unread);
            } else if (item.alreadyRead == 1) {
                myHolder.iv_gov.setBackgroundResource(R.drawable.read);
            } else if (item.alreadyRead == 2) {
                myHolder.iv_gov.setBackgroundResource(R.drawable.zf_read);
            } else {
                myHolder.iv_gov.setBackgroundResource(R.drawable.zf_unread);
            }


            if (mHiddenType == 0) {
                myHolder.cvLayout.setVisibility(View.INVISIBLE);
            } else {
                myHolder.cvLayout.setVisibility(View.VISIBLE);
            }

            // States 1, 4 and 6 share the red unrectified card that opens the rectify detail.
            // States 2 and 3 get their own looks in the else branch.
            if (item.rectifyState == 1 || item.rectifyState == 4 || item.rectifyState == 6) {
                myHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
                myHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
                myHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));

                if (mUserInfo != null && mUserInfo.unitType == 2) {
                    myHolder.tv1.setText("  隐患位置：" + item.dangerName);
                } else {
                    myHolder.tv1.setText("  隐患名称：" + item.dangerName);
                }

                // Html.fromHtml renders the text, so markup in the name or level would be parsed.
                // getOrglevelName wraps a non-empty level in full-width parentheses and returns
                // nothing for an empty one; for example, user A at level B gives A（B）.
                myHolder.tv2.setText(Html.fromHtml("整改责任人：" + item.rectifyUserName + getOrglevelName(item.rectifyOrgLevelName)));

                myHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                myHolder.tv3.setText("发现时间：" + item.discoverTime);
                myHolder.tv4.setText("计划整改时间：" + item.rectifyTerm);
                //隐患延期
                Boolean isDelay = !TextUtils.isEmpty(item.oldRectifyTerm);
                // tv5 shows oldRectifyTerm only when it is non-empty. It is hidden otherwise so
                // that a recycled row does not keep an older date.
                myHolder.tv5.setVisibility(isDelay ? View.VISIBLE : View.GONE);
                if (isDelay) {
                    myHolder.tv5.setText("原定期限：" + item.oldRectifyTerm);
                }
                myHolder.fl1_bottom.setVisibility(View.VISIBLE);
                myHolder.ll2_bottom.setVisibility(View.GONE);

                // Builds the pending text. The department marker comes first when deptApproveState
                // is 0. If delayApprResult is 0, a delay marker follows, chosen by delayTimes: 1
                // against any other value. Example: deptApproveState 0, delayApprResult 0 and
                // delayTimes 1 give the department marker, four spaces, then the first delay
                // label.
                String deptApprovedDesc = "";
                if (item.deptApproveState == 0) {
                    deptApprovedDesc = deptApprovedDesc + "待审核";
                }

                // The null check comes first because delayApprResult and delayTimes are unboxed
                // for the == comparison, and unboxing null throws NullPointerException.
                if (null != item.delayApprResult && item.delayApprResult == 0) {
                    // The four-space separator is added only when the department marker is already
                    // present, so a delay marker on its own has no leading spaces.
                    if (StringUtils.isNotBlank(deptApprovedDesc)) {
                        deptApprovedDesc = deptApprovedDesc + "    ";
                    }
                    if (null != item.delayTimes) {
                        if (item.delayTimes == 1) {
                            deptApprovedDesc = deptApprovedDesc + "延期待审核（安全员）";
                        } else {
                            deptApprovedDesc = deptApprovedDesc + "延期待审核（安全负责人）";
                        }
                    }
                }

                // Any pending text takes precedence and is shown in red. Otherwise the footer line
                // depends on unitType and dangerLevel, and the dangerLevel 3 case sets text
                // without setting a color.
                if (StringUtils.isNotBlank(deptApprovedDesc)) {
                    myHolder.tv1_bottom_desc.setText(deptApprovedDesc);
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                } else {
                    if (mUserInfo == null || mUserInfo.unitType != 2) { // 非应急
                        if (item.dangerLevel == 3) {
                            myHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        } else if (item.dangerLevel == 0) {
                            myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                            myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                        } else {
                            myHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                            myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                        }
                    } else { // 应急
                        myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全！");
                        myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    }
                }

                myHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);

                // Picks the state label, its color and the bottom-right drawable; state 1 gets the
                // orange set. These calls run after the hex colors set above, so they decide the
                // final tv_state color and button background.
                if (item.rectifyState == 4) {
                    myHolder.tv_state.setText("整改不合格");
                    myHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_yellow));
                    myHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_yellow);
                } else if (item.rectifyState == 6) {
                    myHolder.tv_state.setText("超期未整改");
                    myHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    myHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_red);
                } else {
                    myHolder.tv_state.setText("未整改");
                    myHolder.tv_state.setTextColor(activity.getResources().getColor(R.color.cl_orange));
                    myHolder.tv1_bottom_right.setBackgroundResource(R.drawable.bg_drawable_orange);
                }

                myHolder.tv1_bottom_right.setText("查看详情");
                // A tap goes to the rectify detail screen; a long press opens the rectify user's
                // profile.
                myHolder.fl_root.setOnClickListener(view -> openRectifyDetail(item, view));

                myHolder.fl_root.setOnLongClickListener(view -> showRectifyUserOnLongClick(item, view));
            } else {
                // Hidden for every state in this branch, because only unrectified cards show an
                // original deadline.
                myHolder.tv5.setVisibility(View.GONE);
                // State 2 gets the green card. Its tap opens the waiting page, and the card names
                // the rectifier and rectify time instead of the deadline.
                if (item.rectifyState == 2) {
                    myHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_green);
                    myHolder.tv_state.setTextColor(Color.parseColor("#00CE1E"));
                    myHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#00CE1E"));
                    if (mUserInfo != null && mUserInfo.unitType == 2) { // 应急
                        myHolder.tv1.setText("  隐患位置：" + item.dangerName);
                    } else {
                        myHolder.tv1.setText("  隐患名称：" + item.dangerName);
                    }
                    myHolder.tv2.setText("隐患状态：已整改完毕，待验收");
                    myHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                    String rectifyUserName = item.rectifyUserName;
                    myHolder.tv3.setText("整改责任人：" + rectifyUserName);
                    String rectifyTime = item.rectifyTime;
                    // An empty or null rectifyTime shows the no-data placeholder instead of a
                    // blank.
                    myHolder.tv4.setText("整改时间：" + (TextUtils.isEmpty(rectifyTime)?"无数据":rectifyTime));

                    myHolder.fl1_bottom.setVisibility(View.VISIBLE);
                    myHolder.ll2_bottom.setVisibility(View.GONE);
                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        myHolder.tv1_bottom_desc.setText("应急网格化，众治保平安! ");
                    } else {
                        if (item.dangerLevel == 3) {
                            myHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        } else {
                            myHolder.tv1_bottom_desc.setText("警钟长鸣，安全生产！");
                        }
                    }

                    myHolder.iv_right.setImageResource(R.drawable.ic_mission_smile);
                    myHolder.tv_state.setText("待验收");
                    myHolder.tv1_bottom_right.setText("查看报告");
                    myHolder.fl_root.setOnClickListener(view -> openWaitPage(item, view));

                } else if (item.rectifyState == 3) {
                    // State 3 gets the blue card. Its tap opens the accepted page, and the card
                    // names the acceptor and the closing time.
                    myHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_blue);
                    myHolder.tv_state.setTextColor(Color.parseColor("#64A1FF"));
                    myHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#64A1FF"));
                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        myHolder.tv1.setText("  隐患位置：" + item.dangerName);
                    } else {
                        myHolder.tv1.setText("  隐患名称：" + item.dangerName);
                    }

                    myHolder.tv2.setText("隐患状态：已验收闭环");
                    myHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));

                    String acceptUserName = item.acceptUserName;
                    // A null acceptUserName is shown as empty text rather than the word "null"
                    // that string concatenation would produce.
                    myHolder.tv3.setText("验收专员：" + (acceptUserName == null ? "" : acceptUserName));
                    String acceptTime = item.acceptTime;
                    myHolder.tv4.setText("闭环时间：" + (TextUtils.isEmpty(acceptTime)?"无数据":acceptTime));
                    myHolder.fl1_bottom.setVisibility(View.VISIBLE);
                    myHolder.ll2_bottom.setVisibility(View.GONE);
                    if (mUserInfo != null && mUserInfo.unitType == 2) {
                        myHolder.tv1_bottom_desc.setText("应急网格化，众治保平安! ");
                    } else {
                        if (item.dangerLevel == 3) {
                            myHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                        } else {
                            myHolder.tv1_bottom_desc.setText("警钟长鸣，安全生产！");
                        }

                    }
                    myHolder.iv_right.setImageResource(R.drawable.ic_mission_ok);
                    myHolder.tv_state.setText("已验收");

                    myHolder.tv1_bottom_right.setText("查看详情");
                    myHolder.fl_root.setOnClickListener(view -> openOkPage(item, view));
                }

                // Runs after the state blocks, so a pending department approval replaces their
                // footer text with a red marker. Otherwise only the color is reset to the dark
                // text color, and their text is kept.
                if (item.deptApproveState == 0) {
                    myHolder.tv1_bottom_desc.setText("待审核");
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                } else {
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                }
                // A long press opens the rectify user's profile for every state that reaches this
                // branch.
                myHolder.fl_root.setOnLongClickListener(view -> showRectifyUser(item, view));
            }
        } else if (holder instanceof OfflineHolder) {
            // Offline upload beans always get the unrectified red look and the default source
            // label; no state or source field is read from them.
            OfflineHolder myHolder = (OfflineHolder)holder;
            myHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            DynamicUploadParamBean item = (DynamicUploadParamBean) itemList.get(position).object;
            myHolder.tv_desc.setText(item.dangerDesc);
            myHolder.tv_desc.setSelected(true);
            myHolder.tv_source.setText("人工排查");
            myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            if (item.dangerLevel == 0) {
                myHolder.tv6.setText("隐患等级：一般隐患");
            } else if (item.dangerLevel == 1) {
                myHolder.tv6.setText("隐患等级：重大隐患");
            } else if (item.dangerLevel == 2) {
                myHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                myHolder.tv6.setText("隐患等级：其他日常管理");
            }
            myHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
            myHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
            myHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                myHolder.tv1.setText("  隐患位置：" + item.dangerName);
            } else {
                myHolder.tv1.setText("  隐患名称：" + item.dangerName);
            }

            // Html.fromHtml renders the font tag, so the offline-cache suffix appears in red.
            // Unlike server cards, no org level is appended here.
            myHolder.tv2.setText(Html.fromHtml("整改责任人：" + item.rectifyUserName + "<font color=#FF3333>    （离线缓存）</font>"));
            myHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            myHolder.tv3.setText("发现时间：" + item.discoverTime);
            myHolder.tv4.setText("计划整改时间：" + item.rectifyTerm);

            // Hidden so that deadline text from a recycled server card does not stay visible.
            myHolder.tv5.setVisibility(View.GONE);
            myHolder.fl1_bottom.setVisibility(View.VISIBLE);
            myHolder.ll2_bottom.setVisibility(View.GONE);
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全 ！");
                myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            } else {
                if (item.dangerLevel == 3) {
                    myHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                } else if (item.dangerLevel == 0) {
                    myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                } else {
                    myHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                }
            }
            myHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);
            myHolder.tv_state.setText("未整改");
            myHolder.tv1_bottom_right.setText("查看详情");
            // A tap starts the rectify screen from the offline bean through openDynamicRectify.
            myHolder.fl_root.setOnClickListener(view -> openDynamicRectify(item, view));
        } else if (holder instanceof HiddenDangerHolder) {
            // Binds HiddenDangers cards the same way as offline upload beans. The AnyItem wrapper
            // is also kept, because its index and beanOut are passed on when the card is tapped.
            HiddenDangerHolder myHolder = (HiddenDangerHolder)holder;
            myHolder.holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            AnyItem anyItem = itemList.get(position);
            HiddenDangers item = (HiddenDangers) anyItem.object;
            myHolder.tv_desc.setText(item.dangerDesc);
            myHolder.tv_desc.setSelected(true);
            myHolder.tv_source.setText("人工排查");
            myHolder.tv_source.setTextColor(activity.getResources().getColor(R.color.cl_02A2FD));
            if (item.dangerLevel == 0) {
                myHolder.tv6.setText("隐患等级：一般隐患");
            } else if (item.dangerLevel == 1) {
                myHolder.tv6.setText("隐患等级：重大隐患");
            } else if (item.dangerLevel == 2) {
                myHolder.tv6.setText("隐患等级：疑似重大隐患");
            } else {
                myHolder.tv6.setText("隐患等级：其他日常管理");
            }
            myHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
            myHolder.tv_state.setTextColor(Color.parseColor("#FB2103"));
            myHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FB2103"));
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                myHolder.tv1.setText("  隐患位置：" + item.dangerName);
            } else {
                myHolder.tv1.setText("  隐患名称：" + item.dangerName);
            }

            myHolder.tv2.setText(Html.fromHtml("整改责任人：" + item.rectifyUserName + "<font color=#FF3333>    （离线缓存）</font>"));
            myHolder.tv2.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            myHolder.tv3.setText("发现时间：" + item.discoverTime);
            myHolder.tv4.setText("计划整改时间：" + item.rectifyTerm);

            myHolder.tv5.setVisibility(View.GONE);
            myHolder.fl1_bottom.setVisibility(View.VISIBLE);
            myHolder.ll2_bottom.setVisibility(View.GONE);
            if (mUserInfo != null && mUserInfo.unitType == 2) {
                myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，保障安全 ！");
                myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
            } else {
                if (item.dangerLevel == 3) {
                    myHolder.tv1_bottom_desc.setText("安全工作无小事，日常管理要从严！");
                } else if (item.dangerLevel == 0) {
                    myHolder.tv1_bottom_desc.setText("请及时整改，消除隐患，安全生产！");
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_101010));
                } else {
                    myHolder.tv1_bottom_desc.setText("疑似重大或重大隐患，请立即整改！");
                    myHolder.tv1_bottom_desc.setTextColor(activity.getResources().getColor(R.color.cl_red));
                }
            }
            myHolder.iv_right.setImageResource(R.drawable.ic_mission_teri);
            myHolder.tv_state.setText("未整改");
            myHolder.tv1_bottom_right.setText("查看详情");
            // Both the bean and its wrapper go to the click handler, which needs the wrapper's
            // fields when there is no network.
            myHolder.fl_root.setOnClickListener(view -> openHiddenRectify(item,anyItem, view));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each case returns directly. Types 0, 4 and 5 share hidden_item_layout, so the three card
        // holders differ only in the fields they declare and in which bean onBindViewHolder casts
        // to.
        switch (viewType) {
            case 1:
                return new FooterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, viewGroup, false));
            case 0:
                return new CardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hidden_item_layout, viewGroup, false));
            case 2:
                return new NoDataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout1, viewGroup, false));
            case 4:
                return new OfflineHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hidden_item_layout, viewGroup, false));
            case 5:
                return new HiddenDangerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hidden_item_layout, viewGroup, false));
        }
        // Any view type not listed, for example 3, falls through to the error layout.
        return new ErrorHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_error_layout1, viewGroup, false));
    }

    /**
     * Footer, error and no-data holders have no injected fields and no branch in onBindViewHolder,
     * so their layouts are shown as inflated.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for server records, view type 0. Each injected id must exist in hidden_item_layout
     * for its view to be found.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        private LinearLayout fl_root;
        @ViewInject(id = R.id.holder)
        private View holder;
        @ViewInject(id = R.id.tv_desc)
        private TextView tv_desc;
        @ViewInject(id = R.id.tv_source)
        private TextView tv_source;
        @ViewInject(id = R.id.tv6)
        private TextView tv6;
        @ViewInject(id = R.id.tv1)
        private TextView tv1;
        @ViewInject(id = R.id.tv1_bottom_right)
        private TextView tv1_bottom_right;
        @ViewInject(id = R.id.iv_title_drawable)
        private ImageView iv_title_drawable;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;
        @ViewInject(id = R.id.tv2)
        private TextView tv2;
        @ViewInject(id = R.id.tv3)
        private TextView tv3;
        @ViewInject(id = R.id.tv4)
        private TextView tv4;
        @ViewInject(id = R.id.tv5)
        private TextView tv5;
        @ViewInject(id = R.id.iv_gov)
        private ImageView iv_gov;
        @ViewInject(id = R.id.fl1_bottom)
        private FrameLayout fl1_bottom;
        @ViewInject(id = R.id.ll2_bottom)
        private LinearLayout ll2_bottom;
        @ViewInject(id = R.id.tv1_bottom_desc)
        private TextView tv1_bottom_desc;
        @ViewInject(id = R.id.iv_right)
        private ImageView iv_right;
        /**
         * Only CardHolder declares cvLayout, and binding makes it INVISIBLE when mHiddenType is 0.
         */
        @ViewInject(id = R.id.cvLayout)
        private CardView cvLayout;
        @ViewInject(id = R.id.tv_accept)
        private TextView tv_accept;
        @ViewInject(id = R.id.tv_refuse)
        private TextView tv_refuse;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            // Runs in the constructor so that every annotated view is set before the first bind
            // reads it.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for offline upload beans, view type 4. It has the same ids as CardHolder except
     * cvLayout.
     */
    static class OfflineHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        private LinearLayout fl_root;
        @ViewInject(id = R.id.holder)
        private View holder;
        @ViewInject(id = R.id.tv_desc)
        private TextView tv_desc;
        @ViewInject(id = R.id.tv_source)
        private TextView tv_source;
        @ViewInject(id = R.id.tv6)
        private TextView tv6;
        @ViewInject(id = R.id.tv1)
        private TextView tv1;
        @ViewInject(id = R.id.tv1_bottom_right)
        private TextView tv1_bottom_right;
        @ViewInject(id = R.id.iv_title_drawable)
        private ImageView iv_title_drawable;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;
        @ViewInject(id = R.id.tv2)
        private TextView tv2;
        @ViewInject(id = R.id.tv3)
        private TextView tv3;
        @ViewInject(id = R.id.tv4)
        private TextView tv4;
        @ViewInject(id = R.id.tv5)
        private TextView tv5;
        @ViewInject(id = R.id.iv_gov)
        private ImageView iv_gov;
        @ViewInject(id = R.id.fl1_bottom)
        private FrameLayout fl1_bottom;
        @ViewInject(id = R.id.ll2_bottom)
        private LinearLayout ll2_bottom;
        @ViewInject(id = R.id.tv1_bottom_desc)
        private TextView tv1_bottom_desc;
        @ViewInject(id = R.id.iv_right)
        private ImageView iv_right;
        @ViewInject(id = R.id.tv_accept)
        private TextView tv_accept;
        @ViewInject(id = R.id.tv_refuse)
        private TextView tv_refuse;

        public OfflineHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for HiddenDangers beans, view type 5. It has the same ids as OfflineHolder.
     */
    static class HiddenDangerHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        private LinearLayout fl_root;
        @ViewInject(id = R.id.holder)
        private View holder;
        @ViewInject(id = R.id.tv_desc)
        private TextView tv_desc;
        @ViewInject(id = R.id.tv_source)
        private TextView tv_source;
        @ViewInject(id = R.id.tv6)
        private TextView tv6;
        @ViewInject(id = R.id.tv1)
        private TextView tv1;
        @ViewInject(id = R.id.tv1_bottom_right)
        private TextView tv1_bottom_right;
        @ViewInject(id = R.id.iv_title_drawable)
        private ImageView iv_title_drawable;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;
        @ViewInject(id = R.id.tv2)
        private TextView tv2;
        @ViewInject(id = R.id.tv3)
        private TextView tv3;
        @ViewInject(id = R.id.tv4)
        private TextView tv4;
        @ViewInject(id = R.id.tv5)
        private TextView tv5;
        @ViewInject(id = R.id.iv_gov)
        private ImageView iv_gov;
        @ViewInject(id = R.id.fl1_bottom)
        private FrameLayout fl1_bottom;
        @ViewInject(id = R.id.ll2_bottom)
        private LinearLayout ll2_bottom;
        @ViewInject(id = R.id.tv1_bottom_desc)
        private TextView tv1_bottom_desc;
        @ViewInject(id = R.id.iv_right)
        private ImageView iv_right;
        @ViewInject(id = R.id.tv_accept)
        private TextView tv_accept;
        @ViewInject(id = R.id.tv_refuse)
        private TextView tv_refuse;

        public HiddenDangerHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Fallback holder for any view type that onCreateViewHolder does not list.
     */
    static class ErrorHolder extends RecyclerView.ViewHolder {
        public ErrorHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for view type 2; nothing is bound into it.
     */
    static class NoDataHolder extends RecyclerView.ViewHolder {
        public NoDataHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Starts the rectify screen for a server record with request code 10086, so the host's
     * onActivityResult can recognise the return. With a network only the ids are sent; without
     * one, the whole record is also sent as the bean extra, which putExtra accepts only for
     * Serializable or Parcelable types.
     */
    private void openRectifyDetail(NotZgRiskDetailRecord.ObjectBean item, View view) {
        if (!enable) return;
        if (JudgeNetUtil.hasNet(activity)) {
            Intent zgIntent = new Intent(activity, ZgStartOrTransActivity.class);
            // Appending "" sends the ids as String extras rather than numbers.
            zgIntent.putExtra("id", item.id + "");
            zgIntent.putExtra("disUserId", item.discoverUserId + "");
            activity.startActivityForResult(zgIntent, 10086);
        } else {
            Intent zgIntent = new Intent(activity, ZgStartOrTransActivity.class);
            zgIntent.putExtra("id", item.id + "");
            zgIntent.putExtra("disUserId", item.discoverUserId + "");
            zgIntent.putExtra("bean", item);
            activity.startActivityForResult(zgIntent, 10086);
        }
    }

    /**
     * Returning true consumes the long press, even when the adapter is disabled, so no tap fires
     * after it.
     */
    private boolean showRectifyUserOnLongClick(NotZgRiskDetailRecord.ObjectBean item, View view) {//长按用户查看详情
        if(!enable)return true;
        LoginUtil.toUserDetail(activity, item.rectifyUserId, item.rectifyUserName);
        return true;
    }

    /**
     * Maps levels 1 to 5 to fixed names, and any other value, including 0 or a negative, gives the
     * last name. The result is wrapped in full-width parentheses in the same way as the String
     * overload.
     */
    private String getOrglevelName(int orglevel) {
        String orgLevelStr = "";
        switch (orglevel) {
            case 1:
                orgLevelStr = "公司级";
                break;
            case 2:
                orgLevelStr = "分管级";
                break;
            case 3:
                orgLevelStr = "部门级";
                break;
            case 4:
                orgLevelStr = "车间级";
                break;
            case 5:
                orgLevelStr = "班组级";
                break;
            default:
                orgLevelStr = "岗位级";
                break;

        }
        return "（" + orgLevelStr + "）";
    }

    /**
     * Null or empty input returns an empty string, so the rectify-user line gets no empty
     * parentheses.
     */
    private String getOrglevelName(String orgLevelStr) {
        if(TextUtils.isEmpty(orgLevelStr)) return "";
        return "（" + orgLevelStr + "）";
    }

    /**
     * Opens the awaiting-acceptance page with state, id and discoverer id as three string extras;
     * this method makes no network check.
     */
    private void openWaitPage(NotZgRiskDetailRecord.ObjectBean item, View view) {
        if (!enable) return;
        IntentUtil.startActivityWithThreeString(activity, YSWaitActivity.class, "state", item.rectifyState + "",
                "id", item.id + "", "disUserId", item.discoverUserId + "");
    }

    /**
     * Opens the accepted page with the same three string extras as openWaitPage.
     */
    private void openOkPage(NotZgRiskDetailRecord.ObjectBean item, View view) {
        if (!enable) return;
        IntentUtil.startActivityWithThreeString(activity, YSOkActivity.class, "state", item.rectifyState + "",
                "id", item.id + "", "disUserId", item.discoverUserId + "");
    }

    /**
     * Long-press handler for state 2 and 3 cards. Like showRectifyUserOnLongClick, it consumes the
     * press even when the adapter is disabled.
     */
    private boolean showRectifyUser(NotZgRiskDetailRecord.ObjectBean item, View view) {
        if(!enable)return true;
        LoginUtil.toUserDetail(activity, item.rectifyUserId, item.rectifyUserName);
        return true;
    }

    /**
     * The id extra is always sent empty. With a network only the discoverer id goes along; without
     * one, the bean and type 5 are added and the screen is started without a result request.
     */
    private void openDynamicRectify(DynamicUploadParamBean bean, View view) {
        if (!enable) return;
        if (JudgeNetUtil.hasNet(activity)) {
            IntentUtil.startActivityWithTwoString(activity, ZgStartOrTransActivity.class, "id", "", "disUserId", bean.discoverUserId + "");
        } else {
            Intent zgIntent = new Intent(activity, ZgStartOrTransActivity.class);
            zgIntent.putExtra("id", "");
            zgIntent.putExtra("disUserId", bean.discoverUserId + "");
            zgIntent.putExtra("dongTaibean", bean);
            zgIntent.putExtra("type", 5);
            IntentUtil.startIntent(activity, zgIntent);
        }
    }

    /**
     * Works like openDynamicRectify, but without a network it sends type 6 with the HiddenDangers
     * bean, plus the wrapper's index and beanOut.
     */
    private void openHiddenRectify(HiddenDangers bean, AnyItem anyItem, View view) {
        if (!enable) return;
        if (JudgeNetUtil.hasNet(activity)) {
            IntentUtil.startActivityWithTwoString(activity, ZgStartOrTransActivity.class, "id", "", "disUserId", bean.discoverUserId + "");
        } else {
            Intent zgIntent = new Intent(activity, ZgStartOrTransActivity.class);
            zgIntent.putExtra("id", "");
            zgIntent.putExtra("disUserId", bean.discoverUserId + "");
            zgIntent.putExtra("hiddenBean", bean);
            zgIntent.putExtra("index", anyItem.index);
            zgIntent.putExtra("xjBean", anyItem.beanOut);
            zgIntent.putExtra("type", 6);
            IntentUtil.startIntent(activity, zgIntent);
        }
    }


}
